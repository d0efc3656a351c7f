package config

/** The config AdsSdkManager loads at init: the advertising identity that events are reported with. */
typealias RemoteConfig = info.AdvertisingInfo
