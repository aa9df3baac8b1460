package l8;

/** Stand-in for the scope handed to l8.d_2.c. */
public class w_2 {
}
