/*
 * Static helpers that read theme attributes into colours, blend colours by alpha, map Kotlin class
 * references to boxed Java types, start coroutines and encode length prefixes. backgroundColor
 * calls attrColor, which calls resolveAttrData, and that falls back to a default when AttrResolver
 * yields nothing. readLength and writeLength share one format: two length bytes, or two 0xFF bytes
 * followed by four length bytes. runBlocking drives an event loop on the calling thread, parking
 * between events until the coroutine is no longer Incomplete.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import app.browser.BinaryCodec;
import app.model.FetchException;
import kotlin.Unit;
import colors.ColorSetProvider;
import contexts.ContinuationInterceptor;
import contexts.CoroutineContext;
import contexts.EmptyContext;
import coroutines.AbstractCoroutine;
import coroutines.BlockingCoroutine;
import coroutines.CompletedExceptionally;
import coroutines.CoroutineContexts;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.EventLoop;
import coroutines.Incomplete;
import coroutines.IncompleteStateBox;
import coroutines.Job;
import coroutines.LazyStandaloneCoroutine;
import coroutines.StandaloneCoroutine;
import coroutines.ThreadLocalEventLoop;
import functions.SuspendBlock;
import graphics.ColorUtils;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;
import resources.AttrResolver;
import scheme.SchemeEncodingMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.LockSupport;

public class ThemeUtils implements ColorSetProvider {
   /**
    * The view's own context is used for the lookup, and its canonical class name is passed to
    * AttrResolver.resolveOrThrow along with the attribute.
    */
   public static int resolveViewAttr(android.view.View v, int styleRes) {
      return AttrResolver.resolveOrThrow(v.getContext(), styleRes, v.getClass().getCanonicalName());
   }

   public static int resolveAttrData(android.content.Context ctx, int attrRes, int def) {
      // The raw data word is returned; for a colour attribute that is the packed ARGB int, and def
      // is used only when resolve returns null.
      TypedValue value = AttrResolver.resolve(ctx, attrRes);
      if (value != null) {
         return value.data;
      }
      return def;
   }

   /** The theme's colour for the attribute; 0 when the theme sets none. */
   public static int attrColor(android.content.Context ctx, int attrRes) {
      return resolveAttrData(ctx, attrRes, 0);
   }

   public static int backgroundColor(android.content.Context ctx) {
      return attrColor(ctx, android.R.attr.colorBackground);
   }

   public static int withAlpha(int color, int alpha) {
      // Multiplies the two alphas with integer division: colour alpha 128 and alpha 128 give 16384
      // / 255 = 64, while colour alpha 255 keeps alpha unchanged.
      return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
   }

   public static int withScaledAlpha(int color, int base, float ratio) {
      // draws base, with its alpha scaled by ratio, over color
      return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(base, Math.round(Color.alpha(base) * ratio)), color);
   }

   // maps primitive classes to their boxed types
   public static final <T> Class<T> getJavaObjectType(KClass<T> kClass) {
      // The cast requires a ClassReference; any other KClass implementation fails here with
      // ClassCastException.
      Class type = ((ClassReference) kClass).getJClass();
      if (!type.isPrimitive()) {
         return type;
      }
      switch (type.getName()) {
         case "double":
            type = Double.class;
            break;
         case "int":
            type = Integer.class;
            break;
         case "byte":
            type = Byte.class;
            break;
         case "char":
            type = Character.class;
            break;
         case "long":
            type = Long.class;
            break;
         case "void":
            type = Void.class;
            break;
         case "boolean":
            type = Boolean.class;
            break;
         case "float":
            type = Float.class;
            break;
         case "short":
            type = Short.class;
            break;
         default:
            break;
      }
      return type;
   }

   public static Job launch(CoroutineScope scope, CoroutineContext context, int start, SuspendBlock block, int defaultsMask, Object marker) {
      // Bit 1 of defaultsMask replaces the context with EmptyContext and bit 2 forces start mode
      // 1, whatever was passed.
      if ((defaultsMask & 1) != 0) {
         context = EmptyContext.INSTANCE;
      }
      if ((defaultsMask & 2) != 0) {
         start = 1;
      }
      CoroutineContext newContext = CoroutineContexts.newCoroutineContext(scope, context);
      // The start mode is checked before any coroutine object is built.
      SchemeEncodingMode.validate(start);
      AbstractCoroutine<Unit> coroutine;
      // start mode 2 defers the coroutine until it is started
      if (start == 2) {
         coroutine = new LazyStandaloneCoroutine(newContext, block);
      } else {
         coroutine = new StandaloneCoroutine(newContext, true);
      }
      // The coroutine is both the object started and the receiver handed to the block.
      coroutine.start(start, coroutine, block);
      return coroutine;
   }

   // reads a two-byte length, or a four-byte one after the 0xFFFF marker; -1 on a short read
   public static final int readLength(InputStream stream, byte[] shortBuf, byte[] intBuf) throws IOException {
      // Both buffers must have exactly these sizes, otherwise FetchException is thrown before
      // anything is read.
      if (shortBuf.length != 2) {
         throw new FetchException(null, 1);
      }
      if (intBuf.length != 4) {
         throw new FetchException(null, 1);
      }
      // A read that fills fewer bytes than the buffer, including end of stream, is reported as -1
      // and not retried.
      if (stream.read(shortBuf) != 2) {
         return -1;
      }
      int length = BinaryCodec.shortFromBytes(shortBuf);
      // Because 65535 is the escape value, writeLength never uses the short form for it; for
      // example 70000 arrives as FF FF plus four bytes.
      if (length == 65535) {
         if (stream.read(intBuf) != 4) {
            return -1;
         }
         length = BinaryCodec.intFromBytes(intBuf);
      }
      return length;
   }

   // runs the block on the current thread's event loop until it completes
   public static Object runBlocking(CoroutineContext context, SuspendBlock block, int defaultsMask, Object marker) {
      try {
         Object none = null;
         // Only bit 1 of defaultsMask is read here; when set the caller's context is ignored.
         CoroutineContext callerContext = (defaultsMask & 1) != 0 ? EmptyContext.INSTANCE : context;
         Thread thread = Thread.currentThread();
         ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
         Object interceptor = callerContext.get(key);
         ThreadLocalEventLoop threadLocalEventLoop = ThreadLocalEventLoop.INSTANCE;
         EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
         CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
         // The caller's context is kept; without an interceptor of its own the event loop runs the
         // block, and a default dispatcher is added only when the event loop carries none either.
         CoroutineContext loopContext = interceptor != null ? callerContext : callerContext.plus(eventLoop);
         // Example: a caller context without an interceptor becomes context plus the thread's
         // event loop, and since that loop then supplies the interceptor, the default dispatcher
         // is not added.
         CoroutineContext newContext = eventLoop != defaultDispatcher && loopContext.get(key) == null ? loopContext.plus(defaultDispatcher) : loopContext;
         BlockingCoroutine coroutine = new BlockingCoroutine<>(newContext, thread, eventLoop);
         coroutine.start(1, coroutine, block);
         try {
            EventLoop loop = coroutine.eventLoop;
            if (loop != null) {
               int flags = EventLoop.useCountMode;
               // Raising the loop's use count while blocking is paired with the decrement in the
               // finally block, so every exit path, including interruption, restores it.
               loop.incrementUseCount(false);
            }
            try {
               while (true) {
                  // Interruption cancels the coroutine first, then rethrows so the caller sees
                  // InterruptedException.
                  if (Thread.interrupted()) {
                     InterruptedException interrupted = new InterruptedException();
                     coroutine.cancelCoroutine(interrupted);
                     throw interrupted;
                  }
                  EventLoop current = coroutine.eventLoop;
                  // processNextEvent returns how long to park until the next event; with no loop
                  // the thread parks with no limit until unparked.
                  long parkNanos = current != null ? current.processNextEvent() : Long.MAX_VALUE;
                  // Completion is checked after processing and before parking, so a block finished
                  // by the last event never causes a park.
                  if (!(coroutine.getState() instanceof Incomplete)) {
                     break;
                  }
                  LockSupport.parkNanos(coroutine, parkNanos);
               }
            } finally {
               EventLoop current = coroutine.eventLoop;
               if (current != null) {
                  int flags = EventLoop.useCountMode;
                  current.decrementUseCount(false);
               }
            }
         } catch (Throwable e) {
            throw e;
         }
         Object state = coroutine.getState();
         // A boxed incomplete state is unwrapped so the failure check below sees the inner state.
         IncompleteStateBox box = (IncompleteStateBox) (!(state instanceof IncompleteStateBox) ? null : state);
         if (box != null) {
            Incomplete boxed = box.state;
            if (boxed != null) {
               state = boxed;
            }
         }
         CompletedExceptionally failure = (CompletedExceptionally) (state instanceof CompletedExceptionally ? state : none);
         if (failure != null) {
            // An exceptional completion is rethrown with its original cause, not wrapped.
            throw failure.cause;
         }
         return state;
      } catch (Throwable thrown) {
         // Checked exceptions pass through sneakyThrow unwrapped even though the method declares
         // none.
         throw sneakyThrow(thrown);
      }
   }

   // writes a two-byte length, or the 0xFFFF marker followed by a four-byte length
   public static final void writeLength(OutputStream stream, int length, byte[] shortBuf, byte[] intBuf) throws IOException {
      if (shortBuf.length != 2) {
         throw new FetchException(null, 1);
      }
      if (intBuf.length != 4) {
         throw new FetchException(null, 1);
      }
      // Lengths from 0 to 65534 take two bytes; 65535 and above take six, with the marker written
      // byte by byte.
      if (length < 65535) {
         BinaryCodec.shortToBytes(length, shortBuf);
         stream.write(shortBuf);
      } else {
         stream.write(255);
         stream.write(255);
         BinaryCodec.intToBytes(length, intBuf);
         stream.write(intBuf);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased at runtime, so any Throwable is thrown as is; the method
      // never returns normally.
      throw (T) thrown;
   }
}
