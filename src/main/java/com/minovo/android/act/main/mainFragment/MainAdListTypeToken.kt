/*
 * Captures the generic List<CarItem> type so Gson can deserialize JSON lists.
 */
package com.minovo.android.act.main.mainFragment

import app.wellavik.CarItem
import com.google.gson.reflect.TypeToken

class MainAdListTypeToken: TypeToken<List<CarItem>>()
