package oracle.opensync.util;

import java.io.IOException;

/**
* This interface is a generic mechanism for pushing back data that has
* been read, so that it is read again in the next pass.
*
*/
public interface PushbackInput {
  /**
  * Pushes back one character to the stream
  *
  * @param character the character to be unread
  */
  void unread(int character) throws IOException;

  /**
  *
  * @param characters an array of characters to be unread
  */
  void unread(byte[] characters) throws IOException;

  /**
  * Pushes back characters into the stream.
  *
  * An IOException is thrown if the entire array was not pushed back.
  *
  * @param characters an array of characters to be unread
  * @param offset the starting position of the pushback within the array
  * @param length the number of characters to push back
  */
  void unread(byte[] characters, int offset, int length) throws IOException;
}
