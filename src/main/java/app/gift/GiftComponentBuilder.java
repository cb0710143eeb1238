// Hilt entry point of GiftPointsFragment: the fragment component implements it (it has nothing to inject).
package app.gift;

public interface GiftComponentBuilder {
}
