#!/usr/bin/env bash
# Installs and starts on loopback the real servers the sink tests use, or stops them:
#   .ci/servers.sh start redis kafka pulsar pravega | .ci/servers.sh stop
# Java servers: a profile each in servers/pom.xml; data, logs, pids: $SERVERS_DIR.
set -e
P=$(cd "$(dirname "$0")" && pwd)/servers/pom.xml
D=${SERVERS_DIR:-/tmp/debezium-servers}
mkdir -p $D

cpath() { # profile: its classpath
    [ $D/$1.cp -nt $P ] || mvn -q -f $P -P $1 dependency:build-classpath -Dmdep.outputFile=$D/$1.cp -Dmdep.regenerateFile >&2
    cat $D/$1.cp
}

start() { # name check command...: runs it in $D/name unless it answers, waits till it does
    local n=$1 c=$2 t=$SECONDS
    shift 2
    if eval "$c" 2>/dev/null; then echo "$n already running"; return; fi
    rm -rf $D/$n && mkdir $D/$n
    (cd $D/$n && exec nohup "$@" > $D/$n.log 2>&1) &
    echo $! > $D/$n.pid
    until eval "$c" 2>/dev/null; do
        if [ $((SECONDS - t)) -gt 180 ] || ! kill -0 $(cat $D/$n.pid) 2>/dev/null; then
            tail -n 40 $D/$n.log; echo "$n did not come up" >&2; exit 1
        fi
        sleep 1
    done
    echo "$n up after $((SECONDS - t))s"
}

case $1 in
start)
    shift
    for n; do
        case $n in
        redis)
            command -v redis-server > /dev/null || { apt-get update -qq && apt-get install -y -qq redis-server; } >&2
            start redis 'redis-cli -p 6379 ping | grep -q PONG' redis-server --bind 127.0.0.1 --port 6379 --save '' ;;
        kafka)
            printf 'dataDir=%s\nclientPort=2181\nclientPortAddress=127.0.0.1\nadmin.enableServer=false\n' $D/zookeeper > $D/zookeeper.conf
            start zookeeper '(exec 3<>/dev/tcp/127.0.0.1/2181 && echo srvr >&3 && grep -q Mode <&3)' \
                java -Xmx128m -cp "$(cpath kafka)" org.apache.zookeeper.server.quorum.QuorumPeerMain $D/zookeeper.conf
            printf 'broker.id=0\nlisteners=PLAINTEXT://127.0.0.1:9092\nlog.dirs=%s\nzookeeper.connect=127.0.0.1:2181\noffsets.topic.replication.factor=1\ntransaction.state.log.replication.factor=1\ntransaction.state.log.min.isr=1\ngroup.initial.rebalance.delay.ms=0\n' $D/kafka > $D/kafka.conf
            start kafka 'kill -0 $(cat $D/kafka.pid) && grep -q "KafkaServer id=0\] started" $D/kafka.log' \
                java -Xmx512m -cp "$(cpath kafka)" kafka.Kafka $D/kafka.conf ;;
        pulsar)
            printf 'clusterName=standalone\nbindAddress=127.0.0.1\nadvertisedAddress=127.0.0.1\nwebServicePort=8081\nmanagedLedgerDefaultEnsembleSize=1\nmanagedLedgerDefaultWriteQuorum=1\nmanagedLedgerDefaultAckQuorum=1\n' > $D/pulsar.conf
            start pulsar 'curl -s 127.0.0.1:8081/admin/v2/namespaces/public | grep -q public/default' \
                java -Xmx512m -Dorg.apache.logging.log4j.level=INFO -cp "$(cpath pulsar)" org.apache.pulsar.PulsarStandaloneStarter \
                --config $D/pulsar.conf --zookeeper-port 2182 --no-stream-storage --no-functions-worker ;;
        pravega)
            start pravega 'curl -s 127.0.0.1:9091/v1/scopes | grep -q _system' \
                java -Xmx512m -Dsinglenode.configurationFile=/dev/null -cp "$(cpath pravega)" io.pravega.local.LocalPravegaEmulator ;;
        *) echo "unknown server $n" >&2; exit 2 ;;
        esac
    done ;;
stop)
    set +e
    halt() { kill $1 && for i in $(seq 30); do kill -0 $1 || break; sleep 1; done; kill -9 $1; } 2> /dev/null
    halt "$(cat $D/{redis,kafka,pulsar,pravega}.pid 2> /dev/null)"
    halt "$(cat $D/zookeeper.pid 2> /dev/null)"
    rm -f $D/*.pid ;;
*) echo "usage: $0 start redis|kafka|pulsar|pravega... | stop" >&2; exit 2 ;;
esac
