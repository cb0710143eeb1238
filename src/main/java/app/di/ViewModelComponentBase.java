package app.di;

/**
 * Base for ViewModelFactoryMap, which builds the provider map.
 */
public abstract class ViewModelComponentBase implements X5.b_2.b_3, b6.a_2 {
}
