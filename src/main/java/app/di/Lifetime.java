/*
 * Declares three lifetime constants, Singleton, Factory and Scoped, with no fields or behaviour.
 */
package app.di;

public enum Lifetime {

    Singleton,
    Factory,
    Scoped ,
}
