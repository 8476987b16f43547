// Stand-in for Flutter's MessageCodec under its shrunk name (a6.m_2).
package a6;

import io.flutter.plugin.common.MessageCodec;

public interface m_2 extends MessageCodec<Object> {
}
