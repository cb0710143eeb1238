package app.di;

import app.home.s_2;

/**
 * Holds one SwitchingProvider per view model and maps each class-name key to its provider.
 */
public final class ViewModelFactoryMap extends ViewModelComponentBase {
    /**
     * Field order does not matter: this field is declared first but goes into the map last, under
     * "A5.o". The order of the builder calls is what counts.
     */
    public SwitchingProvider viewModelProvider26;
    public SwitchingProvider viewModelProvider0;
    public SwitchingProvider viewModelProvider1;
    public SwitchingProvider viewModelProvider2;
    public SwitchingProvider viewModelProvider3;
    public SwitchingProvider viewModelProvider4;
    public SwitchingProvider viewModelProvider5;
    public SwitchingProvider viewModelProvider6;
    public SwitchingProvider viewModelProvider7;
    public SwitchingProvider viewModelProvider8;
    public SwitchingProvider viewModelProvider9;
    public SwitchingProvider viewModelProvider10;
    public SwitchingProvider viewModelProvider11;
    public SwitchingProvider viewModelProvider12;
    public SwitchingProvider viewModelProvider13;
    public SwitchingProvider viewModelProvider14;
    public SwitchingProvider viewModelProvider15;
    public SwitchingProvider viewModelProvider16;
    public SwitchingProvider viewModelProvider17;
    public SwitchingProvider viewModelProvider18;
    public SwitchingProvider viewModelProvider19;
    public SwitchingProvider viewModelProvider20;
    public SwitchingProvider viewModelProvider21;
    public SwitchingProvider viewModelProvider22;
    public SwitchingProvider viewModelProvider23;
    public SwitchingProvider viewModelProvider24;
    public SwitchingProvider viewModelProvider25;

    // Maps view model class names to their providers.
    @Override
    public final c6.b_2 a() {
        // 27 entries, with 54 slots because each entry takes two, key then provider.
        A6.b_2.k(27, "expectedSize");
        H3.d_2.a_2 builder = new H3.d_2.a_2<>();
        builder.a = new Object[54];
        builder.b = 0;
        // Keep these names and their order identical to the key set in ActivityInjectorImpl.a().
        // Each provider field must be assigned before this runs, or its slot holds null.
        builder.b("o5.i", viewModelProvider0);
        builder.b("d5.e", viewModelProvider1);
        builder.b("e5.f", viewModelProvider2);
        builder.b("j5.f", viewModelProvider3);
        builder.b("l5.g", viewModelProvider4);
        builder.b("m5.i", viewModelProvider5);
        builder.b("q5.g", viewModelProvider6);
        builder.b("p5.n", viewModelProvider7);
        builder.b("f5.f", viewModelProvider8);
        builder.b("r5.s", viewModelProvider9);
        builder.b("s5.i", viewModelProvider10);
        builder.b("t5.f", viewModelProvider11);
        builder.b("y5.g", viewModelProvider12);
        builder.b("X4.k", viewModelProvider13);
        builder.b("u5.n", viewModelProvider14);
        builder.b("v5.n", viewModelProvider15);
        builder.b("Z4.h", viewModelProvider16);
        builder.b("w5.g", viewModelProvider17);
        builder.b("x5.j", viewModelProvider18);
        builder.b("g5.j", viewModelProvider19);
        builder.b("z5.i", viewModelProvider20);
        builder.b("C5.j", viewModelProvider21);
        builder.b("h5.i", viewModelProvider22);
        builder.b("D5.l", viewModelProvider23);
        builder.b("a5.i", viewModelProvider24);
        builder.b("E5.j", viewModelProvider25);
        builder.b("A5.o", viewModelProvider26);
        H3.h providers = builder.a();
        return new c6.b_2<>(providers);
    }

    /**
     * One provider class serves every view model, and id selects which one get() builds.
     */
    public static final class SwitchingProvider<T> implements c6.c_2<T> {
        public final AppComponent2 singletonComponent;
        public final int id;

        public SwitchingProvider(AppComponent2 singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        @Override
        public final T get() {
            // Each get() constructs a new view model and pulls its dependencies from the singleton
            // component's providers at that moment.
            AppComponent2 component = singletonComponent;
            int id = this.id;
            // Valid ids are 0 to 26. Example: id 9 builds s_2 from eight dependencies, the most of
            // any case here.
            switch (id) {
                // Cases 0 and 7 take the same six dependencies in the same order.
                case 0:
                    return (T) new o5.i_2(component.exploreRepository.get(), component.postRepository.get(),
                            component.userRepository.get(), component.userInfoDatastore.get(),
                            component.locationHelper.get(), component.appSettingDatastore.get());
                case 1:
                    return (T) new d5.e_2(component.reportRepository.get());
                case 2:
                    return (T) new e5.f_2(component.financialRepository.get(), component.userInfoDatastore.get());
                case 3:
                    return (T) new j5.f_2(component.profileRepository.get());
                case 4:
                    return (T) new l5.g_2(component.postRepository.get());
                case 5:
                    return (T) new m5.i_2(component.profileRepository.get(), component.authRepository.get(),
                            component.filesRepository.get(), component.userInfoDatastore.get());
                case 6:
                    return (T) new q5.g_2(component.exploreRepository.get());
                case 7:
                    return (T) new p5.n_2(component.exploreRepository.get(), component.postRepository.get(),
                            component.userRepository.get(), component.userInfoDatastore.get(),
                            component.locationHelper.get(), component.appSettingDatastore.get());
                case 8:
                    return (T) new f5.f_2(component.financialRepository.get());
                case 9:
                    return (T) new s_2(component.authRepository.get(), component.postRepository.get(),
                            component.playlistRepository.get(), component.userRepository.get(),
                            component.userInfoDatastore.get(), component.appSettingDatastore.get(),
                            component.networkHelper.get(), component.profileRepository.get());
                case 10:
                    return (T) new s5.i_2(component.postRepository.get(), component.filesRepository.get(),
                            component.userInfoDatastore.get());
                case 11:
                    return (T) new t5.f_2(component.authRepository.get());
                case 12:
                    return (T) new y5.g_2(component.authRepository.get());
                case 13:
                    return (T) new X4.k_2(component.playlistRepository.get());
                case 14:
                    return (T) new u5.n_2(component.playlistRepository.get(), component.filesRepository.get(),
                            component.userInfoDatastore.get());
                case 15:
                    return (T) new v5.n_2(component.postRepository.get(), component.userRepository.get(),
                            component.userInfoDatastore.get());
                case 16:
                    return (T) new Z4.h(component.reportRepository.get());
                case 17:
                    return (T) new w5.g_2(component.postRepository.get(), component.userRepository.get(),
                            component.locationHelper.get(), component.userInfoDatastore.get(),
                            component.appSettingDatastore.get());
                case 18:
                    return (T) new x5.j_2(component.profileRepository.get(), component.postRepository.get(),
                            component.userInfoDatastore.get());
                case 19:
                    return (T) new g5.j_2(component.userRepository.get());
                case 20:
                    return (T) new z5.i_2(component.authRepository.get(), component.filesRepository.get(),
                            component.userInfoDatastore.get());
                case 21:
                    // This is the only view model in this switch that receives the app database.
                    return (T) new C5.j_2(component.appSettingDatastore.get(), component.appDatabase.get());
                case 22:
                    return (T) new h5.i_2(component.playlistRepository.get());
                case 23:
                    return (T) new D5.l_2(component.profileRepository.get(), component.userRepository.get(),
                            component.reportRepository.get(), component.postRepository.get());
                case 24:
                    return (T) new a5.i_2(component.playlistRepository.get(), component.userRepository.get());
                case 25:
                    return (T) new E5.j_2(component.userRepository.get(), component.postRepository.get());
                case 26:
                    return (T) new A5.o_2(component.authRepository.get(), component.profileRepository.get());
                default:
                    // Any id outside 0 to 26 is a wiring error and fails at once, with the id in
                    // the AssertionError.
                    throw new AssertionError(id);
            }
        }
    }
}
