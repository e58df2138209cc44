package events

/** Posted on EventBus by the billing purchase path whenever the premium state has been read anew. */
class PremiumStatusChangedEvent(val isPremium: Boolean)
