package app.di;

/**
 * Base for ServiceComponentImpl, which supplies these interfaces' methods.
 */
public abstract class ServiceComponentBase implements Y5.a_2.a_3, Y5.c_2.c_3, b6.a_2 {
}
