// Stand-in for Play Services' pending-result status listener (plain name tasks.FutureListener):
// removeListener = the result completed, so its subscriber leaves the owner's map.
package tasks;

public interface FutureListener {
    void removeListener(Subscriber subscriber);
}
