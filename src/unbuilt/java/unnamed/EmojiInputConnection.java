/*
 * Wraps an editor's input connection so that delete requests go to the emoji key handler before
 * the wrapped connection. When the emoji registry exists and has finished loading, the constructor
 * also writes the emoji metadata version and a replaceAll flag of false into the EditorInfo
 * extras, reading the version from the flat table inside the registry's metadata reader.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final EmojiKeyHandler emojiKeyHandler;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false makes the wrapper non-mutable, so its target cannot be swapped later
        // through setTarget.
        super(inputConnection, false);
        EmojiKeyHandler keyHandler = new EmojiKeyHandler(10);
        this.editText = editText;
        this.emojiKeyHandler = keyHandler;
        if (EmojiRegistry.instance != null) {
            EmojiRegistry registry = EmojiRegistry.get();
            // Only report metadata once the emoji data has finished loading
            if (registry.getLoadState() == 1) {
                // Without an EditorInfo there is nowhere to put extras, so the constructor stops
                // here; both fields are already set.
                if (editorInfo == null) {
                    return;
                }
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                EmojiMetadataHolder metadataHolder = registry.metadataHolder;
                BaseBundle extras = editorInfo.extras;
                FlatTable table = (EmojiMetadataReader) ((CacheState) metadataHolder.metadataRepo).reader;
                // A zero offset means the table lacks that field, so 0 is written as the version;
                // otherwise the int is read at offset plus the table's position.
                int offset = table.offset(4);
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        offset != 0 ? ((ByteBuffer) table.buffer).getInt(offset + table.position) : 0);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editableText = this.editText.getEditableText();
        // The handler gets the first chance, and a true result ends the call; only on false does
        // the wrapped connection delete. The false flag marks char-based lengths, unlike the
        // code-point variant below.
        if (EmojiKeyHandler.handleDeleteSurroundingText(this, editableText, i, i2, false) || super.deleteSurroundingText(i, i2)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editableText = this.editText.getEditableText();
        if (EmojiKeyHandler.handleDeleteSurroundingText(this, editableText, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2)) {
            return true;
        }
        return false;
    }
}
