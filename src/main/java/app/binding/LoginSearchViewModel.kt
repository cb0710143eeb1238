// The login state SplashViewModel sends to the splash screen: logged in or logged out.
package app.binding

sealed class LoginSearchViewModel {
  object LoggedIn : LoginSearchViewModel()

  object LoggedOut : LoginSearchViewModel()
}
