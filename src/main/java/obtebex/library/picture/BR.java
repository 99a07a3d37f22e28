package obtebex.library.picture;

/**
 * Ids of the data binding variables of the picture module's layouts. The values equal the app's
 * BR, so a variable id means the same name in either module.
 */
public class BR {
  public static final int _all = 0;

  public static final int duration = 1;

  public static final int fragment = 2;

  public static final int adapter = 3;

  public static final int activity = 4;

  public static final int vm = 5;

  public static final int info = 6;
}
