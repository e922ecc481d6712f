/*
 * Adds execute() to Cancelable's suspend and cancel operations.
 */
package app.task;

public interface CancellableTask extends Cancelable{


    void execute();
}
