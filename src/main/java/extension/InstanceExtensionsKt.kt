/*
 * Extension functions on InstanceProvider that delegate to AdInfo2.getInstance, with or without an
 * AppContext.
 */
package extension

import core.AppContext
import core.InstanceProvider

/**
 * getInstance 용 확장함수
 *
 */

fun InstanceProvider.getInstanceWithApp(app: AppContext):AdInfo2 =  AdInfo2.getInstance(app)


fun InstanceProvider.getInstance2():AdInfo2 =  AdInfo2.getInstance()
