// Stands in for the UI engine's callback that gets the reply to a message.
package j4;

public interface c_2 {
    void r(Object reply);
}
