package unnamed

import android.database.Cursor

/**
 * Reads a string column by name; a missing column throws, a null value reads as "".
 */
fun Cursor.getString(columnName: String): String =
    getString(getColumnIndexOrThrow(columnName)) ?: ""
