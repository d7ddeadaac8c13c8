package unnamed

/**
 * Remembers, by MAC, the devices whose limits are still being calculated after the automatic
 * limit step, and the devices already asked about newer firmware in this run of the app.
 */
class DeviceCache private constructor() {

    companion object {
        private val instance = DeviceCache()

        fun getInstance() = instance
    }

    private val calculating = HashSet<String>()
    private val versionChecked = HashSet<String>()

    @Synchronized
    fun cacheMac(mac: String?) {
        if (mac != null) calculating.add(mac)
    }

    @Synchronized
    fun isCalculating(mac: String?) = mac != null && calculating.contains(mac)

    @Synchronized
    fun remove(mac: String?) {
        calculating.remove(mac)
    }

    @Synchronized
    fun needsVersionCheck(mac: String?) = mac != null && !versionChecked.contains(mac)

    @Synchronized
    fun markVersionChecked(mac: String?) {
        if (mac != null) versionChecked.add(mac)
    }
}
