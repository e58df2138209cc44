package listeners

/** Marks the activity that hosts the app's fragments (MainActivity). */
interface MainListener
