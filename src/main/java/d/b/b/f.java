package d.b.b;

import java.util.Arrays;

public class f {
  
  /**
   * Trims the stack trace of the exception up to and including the last frame of this class.
   * @param exception the exception to trim
   * @return the same exception
   */
  public static <T extends Throwable> T a(T exception) {
    String className = f.class.getName();
    StackTraceElement[] stackTrace = exception.getStackTrace();
    // The last index stays -1 when no frame belongs to this class, and then the whole trace is
    // kept.
    int i=0, n = stackTrace.length, last=-1;
    while(i<n) {
      if(className.equals(stackTrace[i].getClassName()))
        last=i;
      i++;
    }
    // Frames [f, f, X, Y] give last=1 and keep [X, Y]. If the final frame is from this class, the
    // trace becomes empty.
    exception.setStackTrace(Arrays.copyOfRange(stackTrace, last+1, n));
    return exception;
  }
  
  /**
   * throw a {@link d.b_2} with this class's frames trimmed from the stack trace
   */
  public static void a() {
    throw a(new d.b_2());
  }
  
  /**
   * throw an {@link IllegalStateException} if the object is null, with this class's frames
   * trimmed from the stack trace
   * @param o to check non-null
   * @param message to include in the exception
   * @throws IllegalStateException if the object is null
   */
  public static void a(Object o, String message) {
    // The message is suffixed, so "x" becomes "x must not be null".
    if(o==null)
      throw a(new IllegalStateException(message+" must not be null"));
  }
  
  /**
   * Throw an {@link IllegalArgumentException} naming the calling method and the null parameter,
   * with this class's frames trimmed from the stack trace
   *
   * @param paramName name of the parameter that was null
   */
  public static void a(String paramName) {
    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
    // Index 3 depends on a fixed number of frames above the caller. Routing this call through
    // another method shifts which frame gets named.
    StackTraceElement caller = stackTrace[3];
    String className = caller.getClassName();
    String methodName = caller.getMethodName();
    
    IllegalArgumentException e = new IllegalArgumentException(
      "Parameter specified as non-null is null: method " +
      className + "." + methodName + ", parameter " + paramName

    );
    throw a(e);
  }
  
  /**
   * Two nulls are equal. Otherwise the left object's equals decides.
   */
  public static boolean a(Object left, Object right) {
    return left == null ? right == null : left.equals(right);
  }
}
