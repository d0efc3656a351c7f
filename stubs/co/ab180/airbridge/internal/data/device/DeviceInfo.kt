// Stand-in for the Airbridge SDK's internal device-info store (the SDK is not on Maven Central): the members the tree calls.
package co.ab180.airbridge.internal.data.device

interface DeviceInfo {
    fun setDeviceAlias(key: String, value: String)

    fun removeDeviceAlias(key: String)

    fun clearDeviceAlias()
}
