// Stands in for a device starting the app: README's start command runs this class under Robolectric
// (mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false). Its name matches none of
// surefire's default test patterns, so `mvn -B test` leaves it out.
package com.alvolor.app.stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServerStub server = ApiServerStub.shared();
        System.out.println("API server stand-in up at " + server.url() + " (alvolor.api.url set; alvolor.api.secret set)");
        // START-APP: launch MainActivity here and print the screen as the node tree.
    }
}
