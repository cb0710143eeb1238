/*
 * Application class that adds no members, so all of its behaviour is inherited from
 * InjectableApplication.
 */
package com.torletor.memorial;

import app.di.InjectableApplication;

public final class BaseApplication extends InjectableApplication {
}
