package network

/** Kind of the device's current data connection, as NetworkTypeMonitor detects it; [label] names it in breadcrumbs. */
enum class NetworkType(val label: String) {
    NETWORK_TYPE_UNKNOWN("unknown"), NETWORK_TYPE_OFFLINE("offline"), NETWORK_TYPE_WIFI("wifi"),
    NETWORK_TYPE_ETHERNET("ethernet"), NETWORK_TYPE_VPN("vpn"), NETWORK_TYPE_OTHER("other"),
    NETWORK_TYPE_CELLULAR_UNKNOWN("cellular"), NETWORK_TYPE_2G("2g"), NETWORK_TYPE_3G("3g"), NETWORK_TYPE_4G("4g"),
    NETWORK_TYPE_5G_NSA("5g-nsa"), NETWORK_TYPE_5G_SA("5g-sa")
}
