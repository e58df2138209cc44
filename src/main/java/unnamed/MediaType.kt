/*
 * Three media kinds. Their declaration order fixes the ordinals that serving code switches on.
 */
package unnamed

/**
 * Kind of a media item. CastController switches on the ordinals: 0 photo, 1 video, 2 audio.
 */
enum class MediaType {
    IMAGE,
    VIDEO,
    AUDIO
}
