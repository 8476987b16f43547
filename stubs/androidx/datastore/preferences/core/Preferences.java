package androidx.datastore.preferences.core;

/**
 * Stand-in for DataStore's Preferences, for its Key: getName() is the key's name.
 */
public abstract class Preferences {
    private Preferences() {
    }

    public static final class Key {
        private final String name;

        public Key(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
