// Hilt entry point of the rating fragment: the fragment component implements it (it has nothing to inject).
package app.rating;

public interface RatingInjector {
}
