/*
 * Pairs an id with a terminal id; both are mutable and nullable.
 */
package city.foxshare.venus.model.entity

data class TrackUserInfo(
	var id: Long?,
	var terminalId: String?,
)
