// Hilt entry point of ZalmeVexFragment: the fragment component implements it (it has nothing to inject).
package app.zalmevex;

public interface ZalmeVexInjector {
}
