package app.camera.impl;

/** An Observable whose current result is kept in result. */
public class ResultObservable {
    public ObservedValue result;
}
