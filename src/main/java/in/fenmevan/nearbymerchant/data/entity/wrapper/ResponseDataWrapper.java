/*
 * Adds a public payload field of type T to ResponseContainer.
 */
package in.fenmevan.nearbymerchant.data.entity.wrapper;

public class ResponseDataWrapper<T> extends ResponseContainer {

    public T data;
}
