package unnamed;

import io.nekohasekai.libbox.NetworkInterface;
import io.nekohasekai.libbox.NetworkInterfaceIterator;

import java.util.Iterator;
import java.util.List;

/** An R8-merged class; as a NetworkInterfaceIterator it hands the platform's interfaces to the core. */
public class NetworkInterfaceList implements NetworkInterfaceIterator {
    public Iterator<NetworkInterface> interfaces;

    public NetworkInterfaceList(List<NetworkInterface> interfaces) {
        this.interfaces = interfaces.iterator();
    }

    @Override
    public boolean hasNext() {
        return interfaces.hasNext();
    }

    @Override
    public NetworkInterface next() {
        return interfaces.next();
    }
}
