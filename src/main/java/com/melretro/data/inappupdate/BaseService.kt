/*
 * An abstract Service subclass that adds nothing to android.app.Service.
 */
package com.melretro.data.inappupdate

import android.app.Service

abstract class BaseService : Service()
