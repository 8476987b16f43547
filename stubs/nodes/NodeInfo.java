// Stand-in for CameraX's node OutConfig (plain name nodes.NodeInfo): target = the use-case bits.
package nodes;

public class NodeInfo {
    public final int target;

    public NodeInfo(int target) {
        this.target = target;
    }
}
