package com.syletia.laquesis.data.repository;

/** Thrown when definitions are requested before Ninja has a long session id to send. */
public class NinjaEmptySessionLongException extends Exception {
    public NinjaEmptySessionLongException() {
        super("Ninja session long is empty");
    }
}
