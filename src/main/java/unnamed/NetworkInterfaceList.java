package unnamed;

/** Placeholder until branch vpn's NetworkInterfaceList is merged. */
public class NetworkInterfaceList {
}
