// Hilt entry point of the gift card fragment: the fragment component implements it (it has nothing to inject).
package ui.giftcard;

public interface GiftCardComponentBuilder {
}
