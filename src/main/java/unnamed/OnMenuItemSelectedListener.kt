package unnamed

/** The choice picked in a [MenuDialog]: its text and its index. */
interface OnMenuItemSelectedListener {
    fun onItemSelected(text: String?, index: Int)
}
