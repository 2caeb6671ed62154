package base

import android.app.Application

/**
 * The application class that HatchApplication extends.
 */
abstract class BaseApplication : Application()
