// Stand-in for Flutter's KeyChannelResponder character combiner: keeps a pending dead key (accent)
// and folds it into the next character through KeyCharacterMap.getDeadChar.
package keys;

import android.view.KeyCharacterMap;

public class KeyMapper {
    private int deadKey;

    public Character applyCombiningCharacter(int codePoint) {
        char character = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            // An accent key: remember it, or stack it on the accent already pending.
            int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            deadKey = deadKey == 0 ? accent : KeyCharacterMap.getDeadChar(deadKey, accent);
        } else if (deadKey != 0) {
            int combined = KeyCharacterMap.getDeadChar(deadKey, codePoint);
            if (combined > 0) {
                character = (char) combined;
            }
            deadKey = 0;
        }
        return character;
    }
}
