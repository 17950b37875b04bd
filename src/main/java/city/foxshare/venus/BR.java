package city.foxshare.venus;

/**
 * Ids of the bindable variables, numbered as DataBinderMapperImpl.InnerBrLookup numbers them:
 * 0 is _all, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int click = 2;

  public static final int info = 3;

  public static final int model = 4;

  public static final int statusModel = 5;

  public static final int uiHandler = 6;

  public static final int viewHolder = 7;

  public static final int vm = 8;
}
