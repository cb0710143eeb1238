// Stand-in for the support library's AppCompatActivity (the pre-AndroidX name uCrop 2.2.0 extends; that uCrop is the one
// Maven Central serves, and the support library is not on the classpath): lets UCropActivity load, so UCrop.getIntent
// can name it. The crop screen itself is not run against it.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
