package app.coroutine

import device.DeviceInfoSource

/** The push token is kept with the device information (see DeviceInformationStore.saveToken). */
typealias TokenRepository = DeviceInfoSource
