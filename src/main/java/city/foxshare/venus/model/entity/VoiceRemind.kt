/*
 * Holds a non-null major and minor string pair, compared by value.
 */
package city.foxshare.venus.model.entity

data class VoiceRemind(
	val major: String,
	val minor: String
)
