package listeners

/** Posted on EventBus when the TV has allowed the connection; MainActivity then closes its dialog. */
class AllowanceEvent
