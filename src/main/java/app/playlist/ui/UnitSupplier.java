/*
 * Function0 that returns Unit for every kind; the switch only chooses between two identical
 * branches.
 */
package app.playlist.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
  public final int kind;

  public UnitSupplier(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return Unit.INSTANCE;
      default:
        return Unit.INSTANCE;
    }
  }
}
