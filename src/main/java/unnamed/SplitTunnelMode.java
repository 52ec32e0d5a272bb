/*
 * Three modes; the top bar offers its select menu only outside ALL.
 */
package unnamed;

/** Which apps the TUN carries: all, all but the excluded ones, or only the included ones. */
public enum SplitTunnelMode {
    ALL,
    EXCLUDE,
    INCLUDE
}
