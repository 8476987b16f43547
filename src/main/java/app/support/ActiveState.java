/*
 * DataState subtype that only forwards an integer version to the DataState constructor.
 */
package app.support;

public final class ActiveState extends DataState {
    public ActiveState(int version) {
        super(version);
    }
}
