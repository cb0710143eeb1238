/*
 * Sets up a hub holding a subscriber list, a delegate and a state, each given a starting value,
 * then hands a listener bound to this hub to the constructor's argument.
 */
package app.bridge;

import C3.o_2;

import P3.u_2;

import app.util.CoroutineUtils;

import java.util.ArrayList;

public final class SubscriptionHub {
  public volatile U3.b_2 delegate;
  public final ArrayList subscribers;
  public volatile T3.a_2 state;

  public SubscriptionHub(o4.a_2<M3.a_2> deferred) {
    U3.c_2 placeholder = new U3.c_2();
    CoroutineUtils initialState = new CoroutineUtils(0);
    delegate = placeholder;
    subscribers = new ArrayList<>();
    state = initialState;
    o_2 listener = new o_2(this, 3);
    ((u_2) deferred).a(listener);
  }
}
