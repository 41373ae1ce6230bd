// Stand-in for the snappydb key-value store (native only, cannot run on a JVM): a small working
// replacement that keeps each key in its own file under the app's files dir, the value serialised
// with Kryo 5 (registration not required; classes without a no-arg constructor via Objenesis).
package com.snappydb;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.net.URLEncoder;

public class DB {

    private static final Kryo kryo = new Kryo();

    static {
        kryo.setRegistrationRequired(false);
        kryo.setReferences(true);
        kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
    }

    private final File dir;

    DB(File dir) {
        this.dir = dir;
    }

    private File file(String key) throws SnappydbException {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (Exception e) {
            throw new SnappydbException("bad key " + key, e);
        }
    }

    public boolean exists(String key) throws SnappydbException {
        return file(key).isFile();
    }

    public void put(String key, Object[] value) throws SnappydbException {
        File target = file(key);
        File tmp = new File(dir, target.getName() + ".tmp");
        synchronized (kryo) {
            try (Output output = new Output(new FileOutputStream(tmp))) {
                kryo.writeClassAndObject(output, value);
            } catch (Exception e) {
                throw new SnappydbException("cannot write " + key, e);
            }
        }
        if (!tmp.renameTo(target)) {
            throw new SnappydbException("cannot write " + key, null);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getObjectArray(String key, Class<T> className) throws SnappydbException {
        Object[] stored;
        synchronized (kryo) {
            try (Input input = new Input(new FileInputStream(file(key)))) {
                stored = (Object[]) kryo.readClassAndObject(input);
            } catch (SnappydbException e) {
                throw e;
            } catch (Exception e) {
                throw new SnappydbException("cannot read " + key, e);
            }
        }
        T[] result = (T[]) Array.newInstance(className, stored.length);
        System.arraycopy(stored, 0, result, 0, stored.length);
        return result;
    }

    /**
     * Closing does nothing in this stub, unlike snappydb, where close() shuts the underlying
     * database.
     */
    public void close() {
    }
}
