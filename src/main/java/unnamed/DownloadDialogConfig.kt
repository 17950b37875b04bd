package unnamed

/** How [ApkDownloader]'s update dialog looks and behaves. Colours are ARGB ints; 0 keeps the theme's. */
class DownloadDialogConfig {
    internal var showProgress = true
    internal var cancelable = true
    internal var positiveColor = 0
    internal var negativeColor = 0
    internal var textColor = 0
    internal var progressColor = 0
    internal var showNotification = true
    internal var autoInstall = false
    internal var forceUpdate = false

    /** Keep the dialog open with a progress bar while the APK downloads. */
    fun setShowProgress(show: Boolean) = apply { showProgress = show }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    /** Background of the update button. */
    fun setPositiveColor(color: Int) = apply { positiveColor = color }

    /** Text of the later button. */
    fun setNegativeColor(color: Int) = apply { negativeColor = color }

    /** Text of the update button. */
    fun setTextColor(color: Int) = apply { textColor = color }

    /** Colour of the download progress bar. */
    fun setProgressColor(color: Int) = apply { progressColor = color }

    /** Show the download in the notification bar, and its end. */
    fun setShowNotification(show: Boolean) = apply { showNotification = show }

    /** Open the installer when the download is done. */
    fun setAutoInstall(autoInstall: Boolean) = apply { this.autoInstall = autoInstall }

    /** The update can't be put off: no later button, and the dialog can't be cancelled. */
    fun setForceUpdate(force: Boolean) = apply { forceUpdate = force }
}
